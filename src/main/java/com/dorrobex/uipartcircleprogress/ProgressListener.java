/*
 * Declares one callback that receives a new progress value as an int.
 */
package com.dorrobex.uipartcircleprogress;

public interface ProgressListener {

    void onProgressChanged(int progress);
}
