/*
 * Two callbacks carrying lists of URL strings; updateStatus also passes a current status string.
 */
package com.cydaren.app.interfaces;

import java.util.ArrayList;

public interface PodUploadInterface {

    void updateStatus(String currentStatus,ArrayList<String> urls);

    void updatePODStatus(ArrayList<String>urls);

}
