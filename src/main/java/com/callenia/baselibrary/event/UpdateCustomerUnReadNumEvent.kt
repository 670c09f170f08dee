package com.callenia.baselibrary.event

/** EventBus: the customer-service unread count changed. */
class UpdateCustomerUnReadNumEvent
