/*
 * Keeps the user's A/B test assignments as test name to variant key, filled from Config by
 * setAbTests and read by isSimpleKhataUser.
 */
package com.cydaren.app.modules;

import com.cydaren.app.datamodels.Config;

import java.util.HashMap;
import java.util.Map;

public class UserManager {

    private HashMap<String, String> abTests;
    public HashMap<String, String> getAbTests() {
        return abTests;
    }

    public boolean isSimpleKhataUser() {
        return abTests != null && abTests.get("simple_khata")!=null && abTests.get("simple_khata").equals("simple_khata");
    }

    /**
     * Replaces the whole map on each call; a test without a variantKey entry maps to null.
     */
    public void setAbTests(Config config) {
        HashMap<String, String> tests = new HashMap<>();
        if(config.getTests()!=null) {
            for (Map.Entry<String, HashMap<String, String>> abTest : config.getTests().entrySet()) {
                tests.put(abTest.getKey(), abTest.getValue().get("variantKey"));
            }
        }
        this.abTests = tests;
    }
}
