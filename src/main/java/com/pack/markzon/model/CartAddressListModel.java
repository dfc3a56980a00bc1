package com.pack.markzon.model;

/**
 * An address offered for delivery in the cart; it holds the same fields as a saved address.
 */
public class CartAddressListModel extends AddressListModel {
}
