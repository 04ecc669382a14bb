package org.obsano.otherclass;

public interface SelectionListener {

    /**
     * Called with the entry chosen from a ClearableAutoTextView.
     */
    public void onItemSelection(ClearableAutoTextView.DisplayStringInterface item);

    /**
     * Receives the lat lng of the searched address.
     */
    public void onReceiveLocationInformation(double latitude, double longitude);
}
