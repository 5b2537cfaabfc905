/*
 * Holds one match: home and away teams, stadium, start time, a status string, regular and extra
 * goal counts for each side, an event text and a score value, all through plain getters and
 * setters with no validation. The static strings are status and event codes for comparing with
 * estado or incoming data. Some constant names differ from their values, so compare by value. Only
 * getGrupoId derives anything, from fechaInicio and puntaje.
 */
package com.meldevan.magui.modelos;

import java.util.Calendar;

public class Partido {

	public static final String MS_SCHEDULED = "MS_SCHEDULED";
	/**
	 * The names and values do not line up: MS_START_1HALF holds "MS_1HALF_START" and
	 * MS_START_2HALF holds "MS_2HALF_START", so match on the string, not the constant name.
	 */
	public static final String MS_START_1HALF = "MS_1HALF_START";
	public static final String MS_INPROGRESS_1HALF = "MS_INPROGRESS_1HALF";
	public static final String MS_INTERVAL1 = "MS_INPROGRESS_INTERVAL1";
	public static final String MS_INTERVAL2 = "MS_INPROGRESS_INTERVAL2";
	public static final String MS_INPROGRESS_2HALF = "MS_INPROGRESS_2HALF";
	public static final String MS_FINISHED = "MS_FINISHED";
	public static final String SUSPENDIDO = "SUSPENDIDO";
	
	public static final String MS_START_2HALF = "MS_2HALF_START";

	public static final String ME_SCORE_HOME = "ME_SCORE_HOME";
	public static final String ME_SCORE_AWAY = "ME_SCORE_AWAY";

	public static final String ME_INTERVAL1 = "ME_INTERVAL1";
	public static final String ME_INTERVAL2 = "ME_INTERVAL2";
	public static final String ME_FINISHED = "ME_FINISHED";
	/**
	 * The ME_EXTENSION* values use the "INPROGRESS" spelling, e.g. ME_EXTENSIONI1 holds
	 * "ME_INPROGRESS_INTERVAL1", not a value built from its name.
	 */
	public static final String ME_EXTENSIONI1 = "ME_INPROGRESS_INTERVAL1";
	public static final String ME_EXTENSIONI2 = "ME_INPROGRESS_INTERVAL2";
	public static final String ME_EXTENSION1 = "ME_INPROGRESS_EXTENSION1";
	public static final String ME_EXTENSION1_END = "ME_EXTENSION1_END";
	public static final String ME_EXTENSION2 = "ME_INPROGRESS_EXTENSION2";
	public static final String ME_EXTENSION2_END = "ME_EXTENSION2_END";

	private long id;

	/**
	 * Epoch seconds kept as a decimal string; getGrupoId parses it, so it must hold a numeric
	 * value before that call.
	 */
	private String fechaInicio;
	private String estado;
	private String stage;
	private long currentTime;
	private Equipo equipoLocal;
	private Equipo equipoVisitante;
	private double statusDate;
	private long eventDate;
	private int golesLocal;
	/**
	 * Extra goals are stored apart from golesLocal and golesVisitante; their accessors spell the
	 * suffix as "Ext".
	 */
	private int golesLocalext;
	private int golesVisitante;
	private int golesVisitanteext;
	private Estadio estadio;
	private int grupoId;

	private String eventos;

	private int puntaje;

	public long getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	public double getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(double statusDate) {
		this.statusDate = statusDate;
	}

	public long getEventDate() {
		return eventDate;
	}

	public void setEventDate(long eventDate) {
		this.eventDate = eventDate;
	}

	public void setGrupoId(int grupoId) {
		this.grupoId = grupoId;
	}

	public String getStage() {
		return stage;
	}

	public int getGrupoId() {
		// Parses fechaInicio as seconds and scales it to milliseconds; a null or non-numeric value
		// throws NumberFormatException.
		long timeInMillis = Long.parseLong(fechaInicio) * 1000;
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timeInMillis);
		// Clearing hour, minute, second and millisecond in the device's default time zone yields
		// local midnight of the start date.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		// The int cast applies to the midnight millis before puntaje is added, keeping only the
		// low 32 bits. Example: fechaInicio "86400" in a UTC zone gives 86400000 ms, already
		// midnight; with puntaje 3 the result is 86400003.
		return (int) cal.getTimeInMillis() + puntaje;
	}

	public int getPuntaje() {
		return puntaje;
	}

	public void setPuntaje(int puntaje) {
		this.puntaje = puntaje;
	}

	public void setStage(String stage) {
		this.stage = stage;
	}

	public Estadio getEstadio() {
		return estadio;
	}

	public void setEstadio(Estadio estadio) {
		this.estadio = estadio;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getEventos() {
		return eventos;
	}

	public void setEventos(String eventos) {
		this.eventos = eventos;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Equipo getEquipoLocal() {
		return equipoLocal;
	}

	public void setEquipoLocal(Equipo equipoLocal) {
		this.equipoLocal = equipoLocal;
	}

	public Equipo getEquipoVisitante() {
		return equipoVisitante;
	}

	public void setEquipoVisitante(Equipo equipoVisitante) {
		this.equipoVisitante = equipoVisitante;
	}

	public String getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(String fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public int getGolesLocal() {
		return golesLocal;
	}

	public void setGolesLocal(int golesLocal) {
		this.golesLocal = golesLocal;
	}

	public int getGolesLocalExt() {
		return golesLocalext;
	}

	public void setGolesLocalExt(int golesLocalExt) {
		this.golesLocalext = golesLocalExt;
	}

	public int getGolesVisitante() {
		return golesVisitante;
	}

	public void setGolesVisitante(int golesVisitante) {
		this.golesVisitante = golesVisitante;
	}

	public int getGolesVisitanteExt() {
		return golesVisitanteext;
	}

	public void setGolesVisitanteExt(int golesVisitanteExt) {
		this.golesVisitanteext = golesVisitanteExt;
	}

}
