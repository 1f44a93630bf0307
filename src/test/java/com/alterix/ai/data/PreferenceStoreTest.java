/*
 * Checks two persistence layers. Values that one PreferenceStore writes must be read back by a
 * second, new instance through getPrefs, getPreferences and getString. The DataStoreManager from
 * RepositoryHolders must lose its entries after clearAll.
 */
package com.alterix.ai.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.alterix.ai.data.datastore.DataStoreManager;

import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void valuesWrittenAreReadBackFromTheSameFile() {
        PreferenceStore store = new PreferenceStore();
        // putInt takes the value first and the key second, which is the reverse of putBoolean and
        // putString.
        store.putInt(7, "SP_KEY_WOOD_FISH_STYLE");
        store.putBoolean("SP_KEY_BUDDHA_USER_AGREE_TERMS", true);
        store.putString("SP_KEY_USERID", "100001");
        PreferenceStore again = new PreferenceStore();
        assertEquals(7, again.getPrefs().getInt("SP_KEY_WOOD_FISH_STYLE", 1));
        assertTrue(again.getPreferences().getBoolean("SP_KEY_BUDDHA_USER_AGREE_TERMS", false));
        assertEquals("100001", again.getString("SP_KEY_USERID", ""));
        // A key that was never written returns the default it was given.
        assertEquals("", again.getString("SP_KEY_USER_INFO", ""));
    }

    @Test
    public void theDataStoreIsClearedOnAccountDeletion() throws Exception {
        DataStoreManager dataStore = RepositoryHolders.dataStoreLazy.getValue();
        Preferences.Key<String> key = PreferencesKeys.stringKey("k");
        StandIn.await((s, c) -> dataStore.putString(key, "v", c));
        // FlowKt.first suspends until the getString flow emits, then takes that first value.
        // Awaiting it turns the flow into a single read.
        assertEquals("v", StandIn.await((s, c) -> FlowKt.first(dataStore.getString(key, "gone"), c)));
        StandIn.await((s, c) -> dataStore.clearAll(c));
        // After clearAll the key is absent, so the flow falls back to the default "gone".
        assertEquals("gone", StandIn.await((s, c) -> FlowKt.first(dataStore.getString(key, "gone"), c)));
    }
}
