/*
 * Generic wrapper pairing an id, a display string, a payload and a checked flag for selectable
 * lists. The two factories build it from two DTO types. Equality and hash use only the id, display
 * and checked state.
 */
package com.cydaren.app.ui.base;

import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;

import java.util.Objects;

public final class CheckableItem<T> {
    private String id;
    private String display;
    private T data;
    private boolean isChecked;

    /**
     * Maps the DTO's id to id and its key to the display text; the item starts unchecked.
     */
    public static CheckableItem<EntityEnumDTO> from(EntityEnumDTO dto) {
        CheckableItem<EntityEnumDTO> item = new CheckableItem<>();
        item.setId(dto.getId());
        item.setDisplay(dto.getKey());
        item.setData(dto);
        return item;
    }

    /**
     * Maps getgPId to id and the city to the display text; the item starts unchecked.
     */
    public static CheckableItem<PlaceDTO> from(PlaceDTO dto) {
        CheckableItem<PlaceDTO> item = new CheckableItem<>();
        item.setId(dto.getgPId());
        item.setDisplay(dto.getCity());
        item.setData(dto);
        return item;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckableItem<?> that = (CheckableItem<?>) o;
        // The payload is ignored, but the checked flag counts, so toggling an item changes its
        // equality and hash. This item's id and display must be non-null.
        return isChecked == that.isChecked && id.equals(that.id) && display.equals(that.display);
    }

    public T getData() {
        return data;
    }

    public String getDisplay() {
        return display;
    }

    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so the two stay consistent.
        return Objects.hash(id, display, isChecked);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setId(String id) {
        this.id = id;
    }

}
