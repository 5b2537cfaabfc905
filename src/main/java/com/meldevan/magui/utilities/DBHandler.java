/*
 * Wraps one SQLite file with two tables. The noticias table can be cleared with deleteNoticias and
 * filled row by row with insertNoticia; the alarmas table is only read here. Reads use query
 * cursors that are closed before returning. Each method asks the helper for the database, which is
 * opened on first use and reused after that.
 */
package com.meldevan.magui.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meldevan.magui.modelos.AlarmaGuia;
import com.meldevan.magui.modelos.Noticia;

import java.util.ArrayList;

/**
 * Base de datos local: las noticias del último feed pedido y las alarmas de la guía.
 */
public class DBHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "magui.db";

    /**
     * Los que llaman pasan name null; la base queda siempre bajo DATABASE_NAME, para que todas las
     * instancias vean los mismos datos.
     */
    public DBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // noticias has no primary key, so id_server may repeat; the news link is stored in the URL
        // column.
        db.execSQL("CREATE TABLE noticias (id_server INTEGER, titulo TEXT, titulo2 TEXT, titulo3 TEXT, "
                + "descripcion TEXT, URL TEXT, foto TEXT, fecha TEXT)");
        db.execSQL("CREATE TABLE alarmas (id INTEGER PRIMARY KEY, nombre TEXT, hora TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables and recreates them empty, so saved alarms are lost
        // along with the news.
        db.execSQL("DROP TABLE IF EXISTS noticias");
        db.execSQL("DROP TABLE IF EXISTS alarmas");
        onCreate(db);
    }

    public void deleteNoticias() {
        getWritableDatabase().delete("noticias", null, null);
    }

    public void insertNoticia(ContentValues cv) {
        getWritableDatabase().insert("noticias", null, cv);
    }

    public ArrayList<Noticia> getNoticias() {
        return leerNoticias(null, null);
    }

    public Noticia getNoticia(long idServer) {
        // Returns the first matching row in insertion order. With no match the list is empty and
        // get(0) throws IndexOutOfBoundsException.
        return leerNoticias("id_server = ?", new String[]{String.valueOf(idServer)}).get(0);
    }

    private ArrayList<Noticia> leerNoticias(String seleccion, String[] argumentos) {
        ArrayList<Noticia> noticias = new ArrayList<>();
        // Ordering by rowid returns rows in the order they were inserted. A null selection reads
        // every row.
        Cursor c = getReadableDatabase().query("noticias", null, seleccion, argumentos, null, null, "rowid");
        while (c.moveToNext()) {
            Noticia noticia = new Noticia();
            noticia.setId(c.getLong(c.getColumnIndexOrThrow("id_server")));
            noticia.setTitulo(c.getString(c.getColumnIndexOrThrow("titulo")));
            noticia.setTitulo2(c.getString(c.getColumnIndexOrThrow("titulo2")));
            noticia.setTitulo3(c.getString(c.getColumnIndexOrThrow("titulo3")));
            noticia.setDescripcion(c.getString(c.getColumnIndexOrThrow("descripcion")));
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, which
            // ties every read to the schema in onCreate.
            noticia.setLink(c.getString(c.getColumnIndexOrThrow("URL")));
            noticia.setFoto(c.getString(c.getColumnIndexOrThrow("foto")));
            noticia.setFecha(c.getString(c.getColumnIndexOrThrow("fecha")));
            noticias.add(noticia);
        }
        c.close();
        return noticias;
    }

    public ArrayList<AlarmaGuia> getAlarmas() {
        ArrayList<AlarmaGuia> alarmas = new ArrayList<>();
        // hora is sorted as text, which matches time order only for zero-padded values: "20:00"
        // comes before "21:30", but "9:00" would sort after both.
        Cursor c = getReadableDatabase().query("alarmas", null, null, null, null, null, "hora");
        while (c.moveToNext()) {
            alarmas.add(new AlarmaGuia(c.getString(c.getColumnIndexOrThrow("nombre")),
                    c.getString(c.getColumnIndexOrThrow("hora"))));
        }
        c.close();
        return alarmas;
    }
}
