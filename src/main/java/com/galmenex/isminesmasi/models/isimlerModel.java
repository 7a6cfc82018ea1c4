/*
 * Data holder for one stored name: its text, a language tag and four ints, each reached through a
 * plain getter and setter. SorgulamaSonucu fills a new instance with the lowercased, trimmed name,
 * its computed ebced value, dil "TR" and 0 for durum and favori before passing it to
 * isimlerHelper.AddIsim.
 */
package com.galmenex.isminesmasi.models;

public class isimlerModel {
    private String isim,dil;
    /**
     * id is never set in the shown code, so new instances carry 0 when they are passed to AddIsim.
     */
    private int id,ebceddegeri,durum, favori;

    public int getFavori() {
        return favori;
    }

    public void setFavori(int favori) {
        this.favori = favori;
    }

    public String getIsim() {
        return isim;
    }

    public void setIsim(String isim) {
        this.isim = isim;
    }

    public String getDil() {
        return dil;
    }

    public void setDil(String dil) {
        this.dil = dil;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEbceddegeri() {
        return ebceddegeri;
    }

    public void setEbceddegeri(int ebceddegeri) {
        this.ebceddegeri = ebceddegeri;
    }

    public int getDurum() {
        return durum;
    }

    public void setDurum(int durum) {
        this.durum = durum;
    }

    @Override
    public String toString() {
        // Debug string of all six fields, with the two text fields in single quotes.
        return "isimlerModel{" +
                "isim='" + isim + '\'' +
                ", dil='" + dil + '\'' +
                ", id=" + id +
                ", ebceddegeri=" + ebceddegeri +
                ", durum=" + durum +
                ", favori=" + favori +
                '}';
    }
}
