/*
 * Adds two long properties to PreguntaVivo, createdAt and tiempo, stored with no validation or
 * unit conversion.
 */
package com.meldevan.magui.modelos;

public class TriviaVivo extends PreguntaVivo {
	private long createdAt;
	private long tiempo;

	public long getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public long getTiempo() {
		return tiempo;
	}

	public void setTiempo(long tiempo) {
		this.tiempo = tiempo;
	}

}
