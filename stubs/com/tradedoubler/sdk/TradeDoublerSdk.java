// Stand-in for the TradeDoubler SDK (not served by the registry): the type the app declares and never uses.
package com.tradedoubler.sdk;

public class TradeDoublerSdk {
}
