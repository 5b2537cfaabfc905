/*
 * Feeds the featured carousel's ViewPager. setContenido turns each ContenidoGaleria into a
 * DestacadosItemFragment, keeps them in input order and notifies the pager; getItem and getCount
 * then serve that list by position.
 */
package com.meldevan.magui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meldevan.magui.fragments.DestacadosItemFragment;
import com.meldevan.magui.modelos.ContenidoGaleria;

import java.util.ArrayList;

/**
 * Páginas del carrusel de destacados: un DestacadosItemFragment por contenido.
 */
public class DestacadosAdapter extends FragmentStatePagerAdapter {
    /**
     * Page position equals list index. getFragmentList returns this same list, not a copy, so
     * callers see the changes made by later setContenido calls.
     */
    private ArrayList<DestacadosItemFragment> fragmentos = new ArrayList<>();

    public DestacadosAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setContenido(ArrayList<ContenidoGaleria> contenidos) {
        fragmentos.clear();
        for (ContenidoGaleria contenido : contenidos) {
            fragmentos.add(new DestacadosItemFragment(contenido));
        }
        notifyDataSetChanged();
    }

    public ArrayList<DestacadosItemFragment> getFragmentList() {
        return fragmentos;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentos.get(position);
    }

    @Override
    public int getCount() {
        return fragmentos.size();
    }
}
