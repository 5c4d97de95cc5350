/*
 * Order screen actions taking nullable URLs, plus a mutable nullable cancel id implementers must
 * hold.
 */
package com.zenvalix.interfaces.routes

interface OrdersRouter {
    fun followOrder(url: String?)
    var orderCancelId: Long?
    fun onOrderCancel(id: Long)
    fun goToReturnsAndExchanges(url: String?)
    fun downloadFV(invoiceUrl: String?)
    fun downloadCorrection(invoiceCorrectionUrl: String?)
}
