/*
 * Gives greenrobot EventBus a prebuilt table that maps each subscriber class to the handler
 * methods it declares, so registration can resolve handlers from this table instead of scanning
 * the class by reflection. The static initializer fills one shared map through putIndex before any
 * lookup can run. After that, getSubscriberInfo only reads the map. Each entry pairs a method name
 * with the event class it accepts. Several classes list the same method name more than once with
 * different event types, which is how overloaded handlers are told apart.
 */
package com.cydaren.app.datamodels;

import com.cydaren.app.datamodels.events.ContactsSyncEvent;
import com.cydaren.app.datamodels.events.DriverEditDeleteEvent;
import com.cydaren.app.datamodels.events.LoadAddDeleteEvent;
import com.cydaren.app.datamodels.events.ProfileCreatedEvent;
import com.cydaren.app.datamodels.events.RefreshHomeCommandEvent;
import com.cydaren.app.datamodels.events.TripAddEditEvent;
import com.cydaren.app.datamodels.events.TruckAddEvent;
import com.cydaren.app.datamodels.events.TruckCountUpdated;
import com.cydaren.app.datamodels.events.TruckEditDeleteEvent;
import com.cydaren.app.datamodels.events.UserEditEvent;
import com.cydaren.app.ui.simpleKhata.events.TransactionEditDeleteEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class. It is written only during class initialization and never changed
     * afterwards, so every lookup sees the same fifteen entries.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument is EventBus's should-check-superclass flag and is passed for every
        // entry. The two-argument SubscriberMethodInfo leaves thread mode, priority and stickiness
        // at the library defaults (posting thread, priority 0, not sticky). Each name and event
        // type must match a method the class declares, or EventBus fails when it builds the
        // subscriber method.
        putIndex(new SimpleSubscriberInfo(com.cydaren.app.ui.activities.truckDocuments.ActivityTrucksDocuments.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", TruckAddEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.cydaren.app.ui.fragments.FragmentActivityTrips.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", LoadAddDeleteEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.cydaren.app.ui.fragments.FragmentTruck.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", TruckAddEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.cydaren.app.ui.journey.JourneyEditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", TripAddEditEvent.class),
        }));

        // Both handlers are named onMessageEvent and differ only by parameter type. EventBus
        // delivers a ContactsSyncEvent or a UserEditEvent to the overload that matches it.
        putIndex(new SimpleSubscriberInfo(com.cydaren.app.ui.homeV2.fragments.directory.DirectoriesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ContactsSyncEvent.class),
            new SubscriberMethodInfo("onMessageEvent", UserEditEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.cydaren.app.ui.profileCreation.TruckSelectionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ProfileCreatedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.cydaren.app.ui.profileCreation.BasicDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ProfileCreatedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.cydaren.app.ui.directory.profile.UserProfileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", UserEditEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.cydaren.app.ui.fragments.truckDocuments.VehicleDocumentsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", TruckCountUpdated.class),
        }));

        // Unlike the other entries, these handlers are named onMessage, so renaming the methods in
        // the class means changing these strings too.
        putIndex(new SimpleSubscriberInfo(com.cydaren.app.ui.fragments.home.FragmentHome.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", LoadAddDeleteEvent.class),
            new SubscriberMethodInfo("onMessage", TripAddEditEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.cydaren.app.ui.homeV2.ActivityHome2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", RefreshHomeCommandEvent.class),
            new SubscriberMethodInfo("onMessageEvent", UserEditEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.cydaren.app.ui.profileCreation.persona.PersonaSelectionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ProfileCreatedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.cydaren.app.ui.simpleKhata.entityDetails.EntityDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", TransactionEditDeleteEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", TripAddEditEvent.class),
        }));

        // Four overloads of onMessageEvent are listed here. Because this class has an index entry,
        // a new handler added to the class but not listed here is not registered while this index
        // is in use.
        putIndex(new SimpleSubscriberInfo(com.cydaren.app.ui.journey.JourneyDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", TripAddEditEvent.class),
            new SubscriberMethodInfo("onMessageEvent", DriverEditDeleteEvent.class),
            new SubscriberMethodInfo("onMessageEvent", TruckEditDeleteEvent.class),
            new SubscriberMethodInfo("onMessageEvent", LoadAddDeleteEvent.class),
        }));
    }

    /**
     * Stores each entry under the class the info object reports. A second entry for the same class
     * would replace the first rather than merge with it.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Yields null for any class not listed above. EventBus treats null as no index entry and
        // falls back to finding that class's handlers by reflection.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
