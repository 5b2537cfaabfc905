/*
 * Holds one schedule entry on top of ContenidoGaleria: program and channel ids, the start and end
 * as date, hour and minute strings and as millisecond longs, a duration string, episode numbers,
 * and the host, name, description, photo and link. Every accessor stores or returns its value
 * exactly as given. Nothing converts between the string times and millisStart/millisEnd, so a
 * caller that sets one form must set the other itself if both are read.
 */
package com.meldevan.magui.modelos;

public class Programa extends ContenidoGaleria {
	private String host;
	private long idPrograma;
	private long idChannel;
	private String dateStart;
	private String dateEnd;
	private String hourStart;
	private String hourEnd;
	private String timeStart;
	private String hourStartMinutes;
	private String hourEndMinutes;
	private String duration;
	private long externalId;
	/**
	 * episodeId (long) and episodio (int) are separate fields, and setting one leaves the other
	 * unchanged.
	 */
	private long episodeId;
	/**
	 * Independent of dateStart and hourStart, with no check that millisEnd comes after
	 * millisStart.
	 */
	private long millisStart;
	private long millisEnd;

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	/**
	 * Declared after its accessors; field position in Java does not affect them.
	 */
	private String link;

	public long getMillisStart() {
		return millisStart;
	}

	public void setMillisStart(long millisStart) {
		this.millisStart = millisStart;
	}

	public long getMillisEnd() {
		return millisEnd;
	}

	public void setMillisEnd(long millisEnd) {
		this.millisEnd = millisEnd;
	}

	public long getIdPrograma() {
		return idPrograma;
	}

	public void setIdPrograma(long idPrograma) {
		this.idPrograma = idPrograma;
	}

	public long getIdChannel() {
		return idChannel;
	}

	public void setIdChannel(long idChannel) {
		this.idChannel = idChannel;
	}

	public String getDateStart() {
		return dateStart;
	}

	public void setDateStart(String dateStart) {
		this.dateStart = dateStart;
	}

	public String getDateEnd() {
		return dateEnd;
	}

	public void setDateEnd(String dateEnd) {
		this.dateEnd = dateEnd;
	}

	public String getHourStartMinutes() {
		return hourStartMinutes;
	}

	public void setHourStartMinutes(String hourStartMinutes) {
		this.hourStartMinutes = hourStartMinutes;
	}

	public String getHourEndMinutes() {
		return hourEndMinutes;
	}

	public void setHourEndMinutes(String hourEndMinutes) {
		this.hourEndMinutes = hourEndMinutes;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public long getExternalId() {
		return externalId;
	}

	public void setExternalId(long externalId) {
		this.externalId = externalId;
	}

	public long getEpisodeId() {
		return episodeId;
	}

	public void setEpisodeId(long episodeId) {
		this.episodeId = episodeId;
	}

	public String getTimeStart() {
		return timeStart;
	}

	public void setTimeStart(String timeStart) {
		this.timeStart = timeStart;
	}

	private int episodio;

	public int getEpisodio() {
		return episodio;
	}

	public void setEpisodio(int episodio) {
		this.episodio = episodio;
	}

	private String nombre;
	private String descripcion;
	private String fecha;
	private String foto;

	/**
	 * Stored separately from hourStart and hourEnd and never built from them.
	 */
	private String hourString;

	public String getHourString() {
		return hourString;
	}

	public void setHourString(String hourString) {
		this.hourString = hourString;
	}

	public String getHourStart() {
		return hourStart;
	}

	public void setHourStart(String hourStart) {
		this.hourStart = hourStart;
	}

	public String getHourEnd() {
		return hourEnd;
	}

	public void setHourEnd(String hourEnd) {
		this.hourEnd = hourEnd;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public String getFoto() {
		return foto;
	}

	public void setFoto(String urlImage) {
		this.foto = urlImage;
	}
}
