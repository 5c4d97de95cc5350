/*
 * Lists warehouse order states, each paired with the integer id the API uses. fromId turns such
 * ids back into constants and never throws on an id it does not know.
 */
package com.zenvalix.model.azaApi.orders

enum class OrderStatus(val id: Int) {
    /**
     * No branch in fromId matches -1, but the else branch still returns this constant for it.
     */
    WH_STATUS_UNKNOWN(-1),
    WH_STATUS_NEW(0),
    WH_STATUS_COLLECTING_STARTED(1),
    WH_STATUS_COLLECTING_ENDED(2),
    WH_STATUS_PACKING(3),
    WH_STATUS_SENT(4),
    WH_STATUS_UNABLE_TO_SEND(5),
    WH_STATUS_COLLECTING_FROM_SORTING_DEPARTMENT(6),
    WH_STATUS_CANCELED(7),
    WH_STATUS_PACKED(8),
    WH_STATUS_NEW_NO_PAYMENT(9),
    WH_STATUS_PAYMENT_OVERDUE(10),
    WH_STATUS_UNDERPAID(11),
    WH_STATUS_OVERPAID(12),
    WH_STATUS_PAID(13);

    companion object{
        /**
         * Compares id with each constant's id in turn. For example, fromId(13) gives
         * WH_STATUS_PAID, while 14 or -5 gives WH_STATUS_UNKNOWN. Any new constant needs its own
         * branch here, or its id will also map to WH_STATUS_UNKNOWN.
         */
        fun fromId(id: Int): OrderStatus{
            return when(id){
                WH_STATUS_NEW.id -> WH_STATUS_NEW
                WH_STATUS_COLLECTING_STARTED.id -> WH_STATUS_COLLECTING_STARTED
                WH_STATUS_COLLECTING_ENDED.id -> WH_STATUS_COLLECTING_ENDED
                WH_STATUS_PACKING.id -> WH_STATUS_PACKING
                WH_STATUS_SENT.id -> WH_STATUS_SENT
                WH_STATUS_UNABLE_TO_SEND.id -> WH_STATUS_UNABLE_TO_SEND
                WH_STATUS_COLLECTING_FROM_SORTING_DEPARTMENT.id -> WH_STATUS_COLLECTING_FROM_SORTING_DEPARTMENT
                WH_STATUS_CANCELED.id -> WH_STATUS_CANCELED
                WH_STATUS_PACKED.id -> WH_STATUS_PACKED
                WH_STATUS_NEW_NO_PAYMENT.id -> WH_STATUS_NEW_NO_PAYMENT
                WH_STATUS_PAYMENT_OVERDUE.id -> WH_STATUS_PAYMENT_OVERDUE
                WH_STATUS_UNDERPAID.id -> WH_STATUS_UNDERPAID
                WH_STATUS_OVERPAID.id -> WH_STATUS_OVERPAID
                WH_STATUS_PAID.id -> WH_STATUS_PAID
                else -> WH_STATUS_UNKNOWN
            }
        }
    }
}
