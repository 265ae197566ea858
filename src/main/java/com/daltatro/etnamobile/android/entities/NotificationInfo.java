/*
 * Describes one notification subscription as a channel, an event type and a state, and converts
 * between it and the API's SubscriptionModel. The state is kept as its int code and mapped back
 * through NotificationState on each read; equals and the converters work on the mapped enum.
 * Conversion from the API matches the model's string values to enum names, and convertFromModels
 * drops any item that fails to match.
 */
package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.NotificationChannelType;
import com.daltatro.etnamobile.android.entities.enums.NotificationEventType;
import com.daltatro.etnamobile.android.entities.enums.NotificationState;

import io.swagger.client.model.SubscriptionModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NotificationInfo implements Serializable {
    private NotificationChannelType Channel;
    private NotificationEventType NotificationType;
    /**
     * Int code of a NotificationState, not the enum itself.
     */
    private int State;

    public NotificationInfo() {
    }

    /**
     * Copies the three fields; the state passes through the enum and back to its code.
     */
    public NotificationInfo(NotificationInfo notificationInfo) {
        this.Channel = notificationInfo.getChannel();
        this.NotificationType = notificationInfo.getNotificationType();
        this.State = notificationInfo.getState().getState();
    }

    public NotificationChannelType getChannel() {
        return Channel;
    }

    public void setChannel(NotificationChannelType channel) {
        Channel = channel;
    }

    public NotificationEventType getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(NotificationEventType notificationType) {
        NotificationType = notificationType;
    }

    public NotificationState getState() {
        return NotificationState.getByState(State);
    }

    public void setState(NotificationState state) {
        State = state.getState();
    }

    /**
     * Compares state, channel and event type by identity, which works because all three are enum
     * constants. A subclass instance never equals this class, because getClass must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NotificationInfo that = (NotificationInfo) o;

        if (getState() != that.getState()) return false;
        if (getChannel() != that.getChannel()) return false;
        return getNotificationType() == that.getNotificationType();

    }

    /**
     * Mixes the channel and event type hash codes with the raw state code, using the multiplier 31
     * at each step.
     */
    @Override
    public int hashCode() {
        int result = getChannel().hashCode();
        result = 31 * result + getNotificationType().hashCode();
        result = 31 * result + State;
        return result;
    }

    @Override
    public String toString() {
        return "NotificationInfo{" +
                "Channel=" + Channel +
                ", NotificationType=" + NotificationType +
                ", State=" + State +
                '}';
    }

    /**
     * Maps the model's channel, subscription type and state by passing their string values to the
     * matching valueOf. A value with no enum constant of that name, or a null field, throws and
     * ends in the catch.
     */
    public static NotificationInfo convertFromModel(SubscriptionModel sm) {
        NotificationInfo ni = null;

        try {
            ni = new NotificationInfo();
            ni.setChannel(NotificationChannelType.valueOf(sm.getChannel().getValue()));
            ni.setNotificationType(NotificationEventType.valueOf(sm.getSubscriptionType().getValue()));
            ni.setState(NotificationState.valueOf(sm.getState().getValue()));
        } catch (Exception e) {
            // Unknown values: null makes the caller leave this subscription out of the list
            ni = null;
        }

        return ni;
    }

    public static List<NotificationInfo> convertFromModels(List<SubscriptionModel> sms) {
        List<NotificationInfo> ret = new ArrayList<>(sms.size());
        for (SubscriptionModel sm : sms) {
            NotificationInfo ni = convertFromModel(sm);
            if (ni != null) {
                ret.add(ni);
            }
        }
        return ret;
    }

    /**
     * Inverse of convertFromModel: each enum's name() is passed to the model enum's fromValue, so
     * a round trip succeeds only where the names equal the model's values.
     */
    public static SubscriptionModel convertToModel(NotificationInfo ni) {
        SubscriptionModel sm = new SubscriptionModel();

        sm.setChannel(SubscriptionModel.ChannelEnum.fromValue(ni.getChannel().name()));
        sm.setState(SubscriptionModel.StateEnum.fromValue(ni.getState().name()));
        sm.setSubscriptionType(SubscriptionModel.SubscriptionTypeEnum.fromValue(ni.getNotificationType().name()));

        return sm;
    }
}
