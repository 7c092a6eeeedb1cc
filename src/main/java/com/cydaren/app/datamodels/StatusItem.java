/*
 * A plain holder of a name and a count field named cont, with no JSON annotations.
 */
package com.cydaren.app.datamodels;

public class StatusItem {
    int cont=0;

    String name;


    public int getCont() {
        return cont;
    }

    public void setCont(int cont) {
        this.cont = cont;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
