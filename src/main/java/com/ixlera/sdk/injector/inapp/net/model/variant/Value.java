/*
 * Gson-mapped body of a Variant, holding an "html" string and a "template" string.
 */
package com.ixlera.sdk.injector.inapp.net.model.variant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value {
    @SerializedName("html")
    @Expose
    private String html;
    @SerializedName("template")
    @Expose
    private String template;

    public String getHtml() {
        return html;
    }

    public String getTemplate() {
        return template;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
