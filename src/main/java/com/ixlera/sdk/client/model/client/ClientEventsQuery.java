/*
 * Query made of public fields: action names, a time range and a result limit.
 */
package com.ixlera.sdk.client.model.client;

import java.util.Date;
import java.util.List;

public class ClientEventsQuery {
    public List<String> actions;
    public Date timeFrom;
    public Date timeTo;
    public int limit;
}
