/*
 * Turns a name into one number by adding a fixed value for each lower-case Turkish letter. Most
 * letters have one value, but a, d, k, s, t and z look at another letter in the name and pick
 * between two values, depending on whether it is in kalinUnluler or inceUnluler. The two vowel
 * arrays are the only state the calculation reads, so each call is independent of earlier ones.
 */
package com.galmenex.isminesmasi.libs;

import android.content.Context;

public class EsmaHesaplama {
        /**
         * Four vowels checked after d, s, t and z, and, with inceUnluler, as the third letter for
         * a.
         */
        private char[] kalinUnluler = {'a','ı','u','o'};
        /**
         * Four vowels checked after k; same length as kalinUnluler, which the a case relies on
         * when it walks both arrays with one index.
         */
        private char[] inceUnluler = {'e','i','ü','ö'};
        private String isim;
        private Context context;
        public EsmaHesaplama(Context context) {
            this.context = context;
        }

        /**
         * Walks the characters once and adds each one's value; only the lower-case letters in the
         * switch have cases, so q, w, x and anything outside the alphabet count 0. For example
         * "emre" gives 1+40+200+1 = 242.
         */
        public int EbcedHesaplaTurkish(String isim){
                // A null name throws NullPointerException here, and an empty name returns 0.
                char[] name = isim.toCharArray();
                int esmaHesapla = 0;
                int harfDegeri = 0;
                // counts the matching vowels after the current letter; reset for each letter
                int unluSayaci = 0;
                for(int j =0; j<name.length; j++){
                        // A character with no case, such as a space or an upper-case letter,
                        // adds 0.
                        harfDegeri = 0;
                        // The reset matters because k, s, t and z read the counter even when no
                        // letter follows; a count left from the previous letter would pick the
                        // wrong value.
                        unluSayaci = 0;
                        // The switch compares single char values, so a precomposed 'ş' matches its
                        // case, but s written with a separate combining mark counts as s plus a
                        // character that adds 0.
                        switch (name[j]){
                                case 'a':
                                        harfDegeri = 1;
                                        // Tests the first and third letters of the word, not this
                                        // one, so every 'a' in such a word gets 70. "ali" gives
                                        // 70+30+1 = 101, and "ada" gives 70+800+70 = 940.
                                        if (name[0] == 'a' && name.length > 2){
                                                for(int s = 0; s < kalinUnluler.length; s++ ){
                                                        // Any of the eight vowels counts here, since both
                                                        // arrays are compared at each index.
                                                        if(name[2] == kalinUnluler[s] || name[2] == inceUnluler[s])
                                                                unluSayaci++;
                                                }
                                                if (unluSayaci > 0) { harfDegeri = 70; }
                                        }
                                        unluSayaci = 0;
                                        break;
                                case 'b':
                                        harfDegeri = 2;
                                        break;
                                case 'c':
                                        harfDegeri = 3;
                                        break;
                                case 'ç':
                                        harfDegeri = 3;
                                        break;
                                case 'd':
                                        // The next letter is checked whenever one follows, so
                                        // only a d at the end always counts 4.
                                        if (j < name.length-1) {
                                                for(int s = 0; s < kalinUnluler.length; s++ ){
                                                        if(name[j+1] == kalinUnluler[s]) unluSayaci++;
                                                }
                                                // A d before a, ı, u or o is 800, otherwise 4: "da"
                                                // gives 800+1 = 801 and "de" gives 4+1 = 5.
                                                if (unluSayaci > 0) {harfDegeri = 800; break;}
                                                harfDegeri = 4;
                                                break;
                                        }
                                        harfDegeri = 4;
                                        break;
                                case 'e':
                                        harfDegeri = 1;
                                        break;
                                case 'f':
                                        harfDegeri = 80;
                                        break;
                                case 'g':
                                        harfDegeri = 1000;
                                        break;
                                case 'ğ':
                                        harfDegeri = 1000;
                                        break;
                                case 'h':
                                        harfDegeri = 8;
                                        break;
                                case 'ı':
                                        harfDegeri = 1;
                                        break;
                                case 'i':
                                        harfDegeri = 1;
                                        break;
                                case 'j':
                                        // j is listed but adds 0, the same as a character with no
                                        // case.
                                        harfDegeri = 0;
                                        break;
                                // "kek" gives 20+1+100 = 121: the first k sees e, and the second
                                // has no letter after it.
                                case 'k':
                                        if (j < name.length-1) {
                                                for(int s = 0; s < inceUnluler.length; s++ ){
                                                        if(name[j+1] == inceUnluler[s]) unluSayaci++;
                                                }
                                        }
                                        // Only the letter directly after k counts, so a k before
                                        // a, or at the end, is 100, and "ka" gives 101.
                                        if (unluSayaci > 0) { harfDegeri = 20; } else {harfDegeri = 100; }
                                        break;
                                case 'l':
                                        harfDegeri = 30;
                                        break;
                                case 'm':
                                        harfDegeri = 40;
                                        break;
                                case 'n':
                                        harfDegeri = 50;
                                        break;
                                case 'o':
                                        harfDegeri = 7;
                                        break;
                                case 'ö':
                                        harfDegeri = 7;
                                        break;
                                case 'p':
                                        harfDegeri = 2;
                                        break;
                                case 'r':
                                        harfDegeri = 200;
                                        break;
                                case 's':
                                        if (j < name.length-1) {
                                                for(int s = 0; s < kalinUnluler.length; s++ ){
                                                        if(name[j+1] == kalinUnluler[s]) unluSayaci++;
                                                }
                                        }
                                        // "su" gives 90+1 = 91 and "se" gives 60+1 = 61; an s at
                                        // the end also counts 60.
                                        if (unluSayaci > 0) { harfDegeri = 90; } else {harfDegeri = 60; }
                                        break;
                                case 'ş':
                                        harfDegeri = 300;
                                        break;
                                case 't':
                                        if (j < name.length-1) {
                                                for(int s = 0; s < kalinUnluler.length; s++ ){
                                                        if(name[j+1] == kalinUnluler[s]) unluSayaci++;
                                                }
                                        }
                                        // Here the following a, ı, u or o selects the smaller
                                        // value: it gives 9, while anything else, including no
                                        // letter, gives 400, so "ta" is 10 and "te" is 401.
                                        if (unluSayaci > 0) { harfDegeri = 9; } else {harfDegeri = 400; }
                                        break;
                                case 'ü':
                                        harfDegeri = 1;
                                        break;
                                case 'u':
                                        harfDegeri = 1;
                                        break;
                                case 'v':
                                        harfDegeri = 6;
                                        break;
                                case 'y':
                                        harfDegeri = 10;
                                        break;
                                case 'z':
                                        if (j < name.length-1) {
                                                for(int s = 0; s < kalinUnluler.length; s++ ){
                                                        if(name[j+1] == kalinUnluler[s]) unluSayaci++;
                                                }
                                        }
                                        // "za" gives 900+1 = 901, while "ze" gives 7+1 = 8 and a
                                        // final z counts 7.
                                        if (unluSayaci > 0) { harfDegeri = 900; } else {harfDegeri = 7; }
                                        break;
                        }
                        // Adds the value chosen for this character, or 0 when no case matched.
                        esmaHesapla = esmaHesapla + harfDegeri;
                }
                return esmaHesapla;
        }
        public int EbcedHesaplaEnglish(String isim){
                return 0;
        }
        public int EbcedHesaplaRussian(String isim){
                return 0;
        }

}
