/*
 * Holds the latest feed-bean map in LiveData so observers see each new map. setValue must run on
 * the main thread, which LiveData enforces.
 */
package com.rensatra.nxgjsgcl.Watches;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rensatra.nxgjsgcl.Beans.MarketFeedBean;

import java.util.Map;

public class MarketWatchViewModel extends ViewModel {
    public MutableLiveData<Map<String, MarketFeedBean>> mapMutableLiveData = new MutableLiveData<>();

    public void setMutableLiveData(Map<String, MarketFeedBean> feedMap) {
        this.mapMutableLiveData.setValue(feedMap);
    }

    public MutableLiveData<Map<String, MarketFeedBean>> getMapMutableLiveData() {
        return this.mapMutableLiveData;
    }


}
