/*
 * Company details matched by field name, with getData formatting them into one multiline text
 * block.
 */
package com.zenvalix.model.azaApi.config;

public class Company {

    public String name;

    public String address;

    public String post;

    public String city;

    public String nip;

    public String krs;

    public String regon;

    public String court;

    public String department;

    /**
     * Builds lines for name, address, post and city, then after two blank lines the NIP, KRS and
     * REGON labels, court and department, each on its own line; a null field is printed as the
     * text null.
     */
    public String getData() {
        try {
            String data = name + "\n" + address;

            data += "\n" + post + " " + city + "\n\n";

            data += "\nNIP: " + nip;
            data += "\nKRS: " + krs;
            data += "\nREGON: " + regon;

            data += "\n" + court;
            data += "\n" + department;

            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
