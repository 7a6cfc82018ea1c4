/*
 * Plain data holder for one FAQ row: setters fill it field by field and getters read it back with
 * no checks, so unset strings stay null and unset ints stay 0. toString prints every field, with
 * the text fields wrapped in single quotes.
 */
package com.galmenex.isminesmasi.models;

/**
 * Holds one frequently asked question with its answer, as stored in the sikcasorulansorular table.
 */
public class SikcaSorulanSorularModel {
    private String soru,cevap,dil;
    private int id,durum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSoru() {
        return soru;
    }

    public void setSoru(String soru) {
        this.soru = soru;
    }

    public String getCevap() {
        return cevap;
    }

    public void setCevap(String cevap) {
        this.cevap = cevap;
    }

    public String getDil() {
        return dil;
    }

    public void setDil(String dil) {
        this.dil = dil;
    }

    public int getDurum() {
        return durum;
    }

    public void setDurum(int durum) {
        this.durum = durum;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside its quotes, for example soru='null'.
        return "SikcaSorulanSorularModel{" +
                "soru='" + soru + '\'' +
                ", cevap='" + cevap + '\'' +
                ", dil='" + dil + '\'' +
                ", id=" + id +
                ", durum=" + durum +
                '}';
    }
}
