/*
 * Keeps a set of Base64-encoded strings as enum constants and exposes one static decode method per
 * constant. Each method turns its constant's text into a UTF-8 string using Android's Base64
 * DEFAULT flags. Callers use only the decode methods; the raw text stays private behind
 * getEncoded.
 */
package com.ixlera.sdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Constant order carries no meaning: each decode method names its constant directly rather than
 * using ordinal or values().
 */
public enum CryptoConstants {
    ENCODED_A("Og=="),
    ENCODED_C("QUVTL0VDQi9QS0NTN1BhZGRpbmc="),
    ENCODED_D("U3luZXJpc2VTREtQcmVmcw=="),
    ENCODED_W("ZW5jcnlwdGVkS2V5UHJlTQ=="),
    ENCODED_Q("QUVTL0dDTS9Ob1BhZGRpbmc="),
    ENCODED_O("QUVT"),
    ENCODED_U("QkM="),
    ENCODED_I("U3luZXJpc2VLZXlz"),
    ENCODED_P("QW5kcm9pZEtleVN0b3Jl"),
    ENCODED_R("UlNBL0VDQi9QS0NTMVBhZGRpbmc="),
    ENCODED_F("QW5kcm9pZE9wZW5TU0w="),
    ENCODED_Z("R0NN"),
    ENCODED_Y("Tm9QYWRkaW5n"),
    ENCODED_L("UHVzaEVDUHVibGlj"),
    ENCODED_B("RUM="),
    ENCODED_V("c2VjcDI1NnIx"),
    ENCODED_E("UHVzaEVDUHJpdmF0ZQ=="),
    ENCODED_J("RUNJRVM=");

    /**
     * Raw Base64 text exactly as given in the constant list; it is never changed after
     * construction.
     */
    private final String encoded;

    /**
     * Called once per constant when the enum class is initialized.
     */
    CryptoConstants(String encoded) {
        this.encoded = encoded;
    }

    /**
     * Like every decode method here, this decodes on each call without caching. Base64.decode
     * throws IllegalArgumentException if the text is not valid Base64, so a bad constant fails at
     * the first call rather than at class load.
     */
    public static String decodeO() {
        return new String(Base64.decode(ENCODED_O.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeC() {
        return new String(Base64.decode(ENCODED_C.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeQ() {
        return new String(Base64.decode(ENCODED_Q.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeI() {
        return new String(Base64.decode(ENCODED_I.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeU() {
        return new String(Base64.decode(ENCODED_U.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeB() {
        return new String(Base64.decode(ENCODED_B.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeJ() {
        return new String(Base64.decode(ENCODED_J.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeE() {
        return new String(Base64.decode(ENCODED_E.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeL() {
        return new String(Base64.decode(ENCODED_L.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeZ() {
        return new String(Base64.decode(ENCODED_Z.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeA() {
        return new String(Base64.decode(ENCODED_A.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * Private, so outside code reaches the strings only in decoded form through the static
     * methods.
     */
    private String getEncoded() {
        return encoded;
    }

    public static String decodeP() {
        return new String(Base64.decode(ENCODED_P.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeY() {
        return new String(Base64.decode(ENCODED_Y.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeF() {
        return new String(Base64.decode(ENCODED_F.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeW() {
        return new String(Base64.decode(ENCODED_W.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeD() {
        return new String(Base64.decode(ENCODED_D.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeR() {
        return new String(Base64.decode(ENCODED_R.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeV() {
        return new String(Base64.decode(ENCODED_V.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
