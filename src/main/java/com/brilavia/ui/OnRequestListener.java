/*
 * Declares two finish callbacks: one receives parallel name and value arrays, the other receives
 * two string maps.
 */
package com.brilavia.ui;

import java.util.HashMap;

public interface OnRequestListener {
    public void onFinish(String[] params, String[] values);

    public void onFinish(HashMap<String, String> values, HashMap<String, String> jsonValues);
}
