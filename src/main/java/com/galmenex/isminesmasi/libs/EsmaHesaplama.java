package com.galmenex.isminesmasi.libs;

import android.content.Context;

/**
 * Sums a value per letter of a name, with some letters taking another value depending on
 * neighbouring vowels.
 */
public class EsmaHesaplama {
        /**
         * Back vowels; d, s, t and z take their alternate value when one follows them.
         */
        private char[] sertSessiz = {'a','ı','u','o'};
        /**
         * Front vowels; k takes 20 instead of 100 when one follows it.
         */
        private char[] yumusakSessiz = {'e','i','ü','ö'};
        private String isim;
        private Context context;
        public EsmaHesaplama(Context context) {
            this.context = context;
        }

        public int EbcedHesaplaTurkish(String isim){
                // Matching is case-sensitive and covers lower-case Turkish letters only, so
                // callers pass lower-cased input.
                char[] name = isim.toCharArray();
                int esmaHesapla = 0;
                int sesLitrem = 0;
                // counts the matching vowels after the current letter; reset for each letter
                int sayacYumusak = 0;
                for(int j =0; j<name.length; j++){
                        // A character with no case, such as a space or an upper-case letter,
                        // adds 0.
                        sesLitrem = 0;
                        sayacYumusak = 0;
                        switch (name[j]){
                                case 'a':
                                        sesLitrem = 1;
                                        // Tests the first and third letters of the word, not this
                                        // one, so every 'a' in such a word gets 70. "ali" gives
                                        // 70+30+1 = 101, and "ada" gives 70+800+70 = 940.
                                        if (name[0] == 'a' && name.length > 2){
                                                for(int s = 0; s < sertSessiz.length; s++ ){
                                                        if(name[2] == sertSessiz[s] || name[2] == yumusakSessiz[s])
                                                                sayacYumusak++;
                                                }
                                                if (sayacYumusak > 0) { sesLitrem = 70; }
                                        }
                                        sayacYumusak = 0;
                                        break;
                                case 'b':
                                        sesLitrem = 2;
                                        break;
                                case 'c':
                                        sesLitrem = 3;
                                        break;
                                case 'ç':
                                        sesLitrem = 3;
                                        break;
                                case 'd':
                                        // The next letter is checked whenever one follows, so
                                        // only a d at the end always counts 4.
                                        if (j < name.length-1) {
                                                for(int s = 0; s < sertSessiz.length; s++ ){
                                                        if(name[j+1] == sertSessiz[s]) sayacYumusak++;
                                                }
                                                if (sayacYumusak > 0) {sesLitrem = 800; break;}
                                                sesLitrem = 4;
                                                break;
                                        }
                                        sesLitrem = 4;
                                        break;
                                case 'e':
                                        sesLitrem = 1;
                                        break;
                                case 'f':
                                        sesLitrem = 80;
                                        break;
                                case 'g':
                                        sesLitrem = 1000;
                                        break;
                                case 'ğ':
                                        sesLitrem = 1000;
                                        break;
                                case 'h':
                                        sesLitrem = 8;
                                        break;
                                case 'ı':
                                        sesLitrem = 1;
                                        break;
                                case 'i':
                                        sesLitrem = 1;
                                        break;
                                case 'j':
                                        sesLitrem = 1 * 0;
                                        break;
                                // "kek" gives 20+1+100 = 121: the first k sees e, and the second
                                // has no letter after it.
                                case 'k':
                                        if (j < name.length-1) {
                                                for(int s = 0; s < yumusakSessiz.length; s++ ){
                                                        if(name[j+1] == yumusakSessiz[s]) sayacYumusak++;
                                                }
                                        }
                                        if (sayacYumusak > 0) { sesLitrem = 20; } else {sesLitrem = 100 * 1; }
                                        break;
                                case 'l':
                                        sesLitrem = 30;
                                        break;
                                case 'm':
                                        sesLitrem = 40;
                                        break;
                                case 'n':
                                        sesLitrem = 50;
                                        break;
                                case 'o':
                                        sesLitrem = 7;
                                        break;
                                case 'ö':
                                        sesLitrem = 7;
                                        break;
                                case 'p':
                                        sesLitrem = 2;
                                        break;
                                case 'r':
                                        sesLitrem = 200;
                                        break;
                                case 's':
                                        if (j < name.length-1) {
                                                for(int s = 0; s < sertSessiz.length; s++ ){
                                                        if(name[j+1] == sertSessiz[s]) sayacYumusak++;
                                                }
                                        }
                                        if (sayacYumusak > 0) { sesLitrem = 90; } else {sesLitrem = 60; }
                                        break;
                                case 'ş':
                                        sesLitrem = 300;
                                        break;
                                case 't':
                                        if (j < name.length-1) {
                                                for(int s = 0; s < sertSessiz.length; s++ ){
                                                        if(name[j+1] == sertSessiz[s]) sayacYumusak++;
                                                }
                                        }
                                        if (sayacYumusak > 0) { sesLitrem = 9; } else {sesLitrem = 400; }
                                        break;
                                case 'ü':
                                        sesLitrem = 1;
                                        break;
                                case 'u':
                                        sesLitrem = 1;
                                        break;
                                case 'v':
                                        sesLitrem = 6;
                                        break;
                                case 'y':
                                        sesLitrem = 10;
                                        break;
                                case 'z':
                                        if (j < name.length-1) {
                                                for(int s = 0; s < sertSessiz.length; s++ ){
                                                        if(name[j+1] == sertSessiz[s]) sayacYumusak++;
                                                }
                                        }
                                        if (sayacYumusak > 0) { sesLitrem = 900; } else {sesLitrem = 7; }
                                        break;
                        }
                        // Adds the value chosen for this character, or 0 when no case matched.
                        esmaHesapla = esmaHesapla + sesLitrem;
                }
                return esmaHesapla;
        }
        /**
         * Always returns 0, whatever the input.
         */
        public int EbcedHesaplaEnglish(String isim){
                return 0;
        }
        /**
         * Always returns 0, whatever the input.
         */
        public int EbcedHesaplaRussian(String isim){
                return 0;
        }

}
