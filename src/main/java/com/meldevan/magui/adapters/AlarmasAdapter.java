/*
 * Shows AlarmaGuia items with ArrayAdapter's default rows, which put each item's toString into the
 * resource layout. That layout must therefore be a single TextView.
 */
package com.meldevan.magui.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.meldevan.magui.modelos.AlarmaGuia;

import java.util.ArrayList;

/**
 * Lista de alarmas de ajustes: cada fila es el TextView del layout con el texto de la alarma.
 */
public class AlarmasAdapter extends ArrayAdapter<AlarmaGuia> {

    public AlarmasAdapter(Context context, int resource, ArrayList<AlarmaGuia> alarmas) {
        super(context, resource, alarmas);
    }
}
