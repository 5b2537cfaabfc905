/*
 * Base data for a featured carousel item: an id, a type code, a title, a description and a photo
 * URL, with plain accessors that Noticia and Video inherit.
 */
package com.meldevan.magui.modelos;

/**
 * Contenido del carrusel de destacados. type: 1 = noticia, 2 = video.
 */
public class ContenidoGaleria {
	/**
	 * When DBHandler fills this, it holds the id_server column, not the local rowid.
	 */
	private long id;
	private int type;
	private String titulo;
	private String descripcion;
	private String foto;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getFoto() {
		return foto;
	}

	public void setFoto(String foto) {
		this.foto = foto;
	}
}
