package com.rensatra.nxgjsgcl.Components;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Values that the symbol details screen and its order dialogs hand to each other: the volume and
 * its step, the price step, the cap band and the market capitalisation. Each is a String, as the
 * screens show and parse it.
 */
public class SharedViewModel extends ViewModel {
    private final MutableLiveData<String> text = new MutableLiveData<>();
    private final MutableLiveData<String> volIncrement = new MutableLiveData<>();
    private final MutableLiveData<String> priceIncrement = new MutableLiveData<>();
    private final MutableLiveData<String> lowerLock = new MutableLiveData<>();
    private final MutableLiveData<String> upperCap = new MutableLiveData<>();
    private final MutableLiveData<String> marketCap = new MutableLiveData<>();

    public LiveData<String> getText() {
        return text;
    }

    public void setText(String value) {
        text.setValue(value);
    }

    public LiveData<String> getVolIncrement() {
        return volIncrement;
    }

    public void setVolIncrement(String value) {
        volIncrement.setValue(value);
    }

    public LiveData<String> getPriceIncrement() {
        return priceIncrement;
    }

    public void setPriceIncrement(String value) {
        priceIncrement.setValue(value);
    }

    public LiveData<String> getLowerLock() {
        return lowerLock;
    }

    public void setLowerLock(String value) {
        lowerLock.setValue(value);
    }

    public LiveData<String> getUpperCap() {
        return upperCap;
    }

    public void setUpperCap(String value) {
        upperCap.setValue(value);
    }

    public void setMarketCap(String value) {
        marketCap.setValue(value);
    }
}
