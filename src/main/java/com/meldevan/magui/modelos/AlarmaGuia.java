/*
 * Holds a saved guide alarm's program name and time; toString formats the list row, e.g. "21:30 |
 * Fútbol de primera".
 */
package com.meldevan.magui.modelos;

/**
 * Alarma guardada de la guía: el programa y la hora en que avisa.
 */
public class AlarmaGuia {
	private String nombre;
	private String hora;

	public AlarmaGuia(String nombre, String hora) {
		this.nombre = nombre;
		this.hora = hora;
	}

	/**
	 * El texto de la fila en la lista de ajustes.
	 */
	@Override
	public String toString() {
		return hora + " | " + nombre;
	}
}
