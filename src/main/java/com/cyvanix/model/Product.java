/*
 * Plain data holder for a product record: numeric ID, name, barcode and quantity, all public
 * fields.
 */
package com.cyvanix.model;

public class Product {
    public int ID;
    public String Name;
    public String Barcode;
    public int Qty;

    public Product(int ID, String name, String barcode, int qty) {
        this.ID = ID;
        Name = name;
        Barcode = barcode;
        Qty = qty;
    }
}
