/*
 * Empty model type that declares no fields, constructors or methods.
 */
package com.meldevan.magui.modelos;

public class Equipo {
}
