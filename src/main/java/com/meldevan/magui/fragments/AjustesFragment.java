/*
 * Settings screen that lists stored alarms and offers two image-based on/off switches for guide
 * and promo alerts. onCreate opens the database helper, loads the alarms into the adapter and
 * prepares the shared preferences and one editor. onCreateView binds the views, and onViewCreated
 * attaches the adapter, wires the switches and paints their saved state. Each switch tap flips a
 * boolean preference, saves it, swaps the drawable and notifies the server through
 * ServicesRestCliente.
 */
package com.meldevan.magui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevan.magui.R;
import com.meldevan.magui.adapters.AlarmasAdapter;
import com.meldevan.magui.modelos.AlarmaGuia;
import com.meldevan.magui.services.ServicesRestCliente;
import com.meldevan.magui.utilities.DBHandler;

import java.util.ArrayList;

public class AjustesFragment extends Fragment{


    /**
     * Replaced in onCreate by the list read from the database, and the adapter is built over that
     * returned list.
     */
    ArrayList<AlarmaGuia> alarmas = new ArrayList<>();
    AlarmasAdapter adapter;
    ListView lstAlertas;
    ImageView imgGuia, imgPromociones;
    TextView textAlarmas, sinAlarms;
    DBHandler dbh;
    SharedPreferences prefs;
    /**
     * A single editor created in onCreate is reused by both switch listeners for every write.
     */
    SharedPreferences.Editor edit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbh = new DBHandler(getActivity(), null, null, 2);
        alarmas = dbh.getAlarmas();
        adapter = new AlarmasAdapter(getActivity(),R.layout.ajustes_item_layout,alarmas);
        prefs = getActivity().getSharedPreferences("com.meldevan.magui.sprefs",Context.MODE_PRIVATE);
        edit = prefs.edit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ajustes_frag_layout,container,false);
        lstAlertas = (ListView)view.findViewById(R.id.lstalertas);
        imgGuia = (ImageView)view.findViewById(R.id.imgguia);
        imgPromociones = (ImageView)view.findViewById(R.id.imgprog);
        textAlarmas = (TextView)view.findViewById(R.id.txtAlertas);
        sinAlarms = (TextView)view.findViewById(R.id.sinalarms);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the helper opened in onCreate; the alarm list was already read there, so
        // nothing else in this class uses the database afterwards.
        dbh.close();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lstAlertas.setAdapter(adapter);

        // The no-alarms label is only hidden here and never shown, so it keeps the layout's
        // visibility when the list is empty.
        if (!alarmas.isEmpty()) {
            sinAlarms.setVisibility(View.GONE);
        }

        imgGuia.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The preference decides the direction, not the drawable currently shown: a false
                // or missing value means turn on, so the first tap on a fresh install enables the
                // alert.
                if (!prefs.getBoolean("alerta_guia", false)) {

                    imgGuia.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ajustes_switch_on));
                    edit.putBoolean("alerta_guia", true);
                    // commit() writes synchronously before the server call, so the stored flag
                    // already matches the new state when the request is sent.
                    edit.commit();
                    // The value read under the devregid key defaults to an empty string when
                    // nothing is stored, and null is passed in place of a response handler.
                    ServicesRestCliente.activarAlertaGuia(prefs.getString("com.meldevan.magui.devregid",""),null);

                    }
                    else {
                        imgGuia.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ajustes_switch_off));
                        edit.putBoolean("alerta_guia", false);
                        edit.commit();
                        ServicesRestCliente.desactivarAlertaGuia(prefs.getString("com.meldevan.magui.devregid",""), null);
                    }
                }
            });

        imgPromociones.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same toggle as the guide switch, but on the alerta_promo key and the promo
                // endpoints.
                if (!prefs.getBoolean("alerta_promo", false)) {
                    imgPromociones.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ajustes_switch_on));
                    edit.putBoolean("alerta_promo", true);
                    edit.commit();
                    ServicesRestCliente.activarAlertaPromo(prefs.getString("com.meldevan.magui.devregid", ""), null);
                }
                else {
                    imgPromociones.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ajustes_switch_off));
                    edit.putBoolean("alerta_promo", false);
                    edit.commit();
                    ServicesRestCliente.desactivarAlertaPromo(prefs.getString("com.meldevan.magui.devregid",""), null);
                }
            }
        });

        // Only the on state is painted here; a false or missing flag leaves the drawable the
        // layout provides.
        if (prefs.getBoolean("alerta_guia",false)) {
            imgGuia.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ajustes_switch_on));
        }
        if (prefs.getBoolean("alerta_promo",false)) {
            imgPromociones.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ajustes_switch_on));
        }


    }
}
