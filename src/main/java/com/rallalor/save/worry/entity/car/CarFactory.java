/*
 * Reads one factory and its car series from JSON, building each CarSeries through its own
 * fromJSON, and lets more series be appended one at a time afterwards.
 */
package com.rallalor.save.worry.entity.car;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 厂商: one factory of a brand with its series.
 */
public class CarFactory implements Serializable {

    private static final long serialVersionUID = 1L;

    private String factoryName;
    private List<CarSeries> series = new ArrayList<>();

    /** Missing keys give "" for the name and an empty series list; null entries are skipped. */
    public void fromJSON(JSONObject object) {
        factoryName = object.optString("factoryName");
        // A fresh list on each call, so calling fromJSON twice replaces the earlier series rather
        // than adding to them.
        series = new ArrayList<>();
        JSONArray array = object.optJSONArray("series");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Skipping JSON nulls means no CarSeries is built from a null entry.
                if (!array.isNull(i)) {
                    CarSeries item = new CarSeries();
                    item.fromJSON(array.optJSONObject(i));
                    series.add(item);
                }
            }
        }
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public List<CarSeries> getSeries() {
        return series;
    }

    public void addSeries(CarSeries carSeries) {
        if (series == null) {
            series = new ArrayList<>();
        }
        series.add(carSeries);
    }
}
