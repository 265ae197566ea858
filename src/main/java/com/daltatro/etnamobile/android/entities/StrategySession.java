package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.StrategyStatusType;
import com.daltatro.etnamobile.android.utils.DateUtil;

/**
 * A running strategy (market scanner) session of the user, with the signals it has raised so far.
 */
public class StrategySession {

    private Session Session;
    private String SignalName;
    private String CreateDate;
    private StrategyStatusType Status;

    private transient SignalsBook signalsBook;

    /**
     * A session known only by id, until the strategy list or an update fills it.
     */
    public StrategySession(long id) {
        Session = new Session(id);
    }

    public Session getSession() {
        return Session;
    }

    public String getSignalName() {
        return SignalName;
    }

    /**
     * Creation time in ms, or null when not known.
     */
    public Long getCreateDate() {
        return CreateDate != null ? DateUtil.processDate(CreateDate) : null;
    }

    public StrategyStatusType getStrategyStatusType() {
        return Status;
    }

    public SignalsBook getSignalsBook() {
        if (signalsBook == null) {
            signalsBook = new SignalsBook();
        }
        return signalsBook;
    }

    /**
     * Takes the values the streamed update carries; missing ones keep their current value.
     */
    public void update(StrategyUpdateEntity update) {
        if (update.getSignalName() != null) SignalName = update.getSignalName();
        if (update.getCreateDate() != null) CreateDate = update.getCreateDate();
        if (update.getStatus() != null) Status = update.getStatus();
    }

    public static class Session {
        private Long Id;

        public Session(Long id) {
            Id = id;
        }

        public Long getId() {
            return Id;
        }
    }
}
