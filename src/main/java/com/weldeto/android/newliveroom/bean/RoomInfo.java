/*
 * Holds the read-only description of a salon's live room, filled from server data; only the
 * audience count can be set afterwards. The string id names the salon, while the int roomId is
 * what entering the live needs. Status, start time and hasSubtitle together tell whether the live
 * runs and whether a subtitle stream exists.
 */
package com.weldeto.android.newliveroom.bean;

import java.util.List;

/**
 * The live room of a salon as the server describes it: the salon id, the numeric room id used to
 * enter the live room, the coach, the notice, the state and the linked users.
 */
public class RoomInfo {
    private String id;
    private int roomId;
    private String name;
    private String imageUrl;
    private String coachId;
    private String coachName;
    /**
     * These are two distinct coach image fields; this class never copies one into the other.
     */
    private String coachImageUrl;
    private String coachImg;
    private String announcement;
    /** 1 not started yet, 2 live. */
    private int status;
    /** Start of the live in seconds; 0 if not started. */
    private long startTimestamp;
    /** 1 if the room has a subtitle (manuscript) stream at subtitleUrl. */
    private int hasSubtitle;
    private String subtitleUrl;
    private int audienceNum;
    /**
     * Neither the list nor the label is initialised or has a setter, so both stay null unless the
     * data supplies them; check before iterating.
     */
    private List<CommunicationUser> communicationUsers;
    private GenreLabel genreLabel;

    public String getId() {
        return id;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCoachId() {
        return coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public String getCoachImageUrl() {
        return coachImageUrl;
    }

    public String getCoachImg() {
        return coachImg;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public int getStatus() {
        return status;
    }

    public long getStartTimestamp() {
        // In seconds, so elapsed live time is the current time in seconds minus this value: a
        // start 90 s ago gives 90. When the value is 0 the live has not started and no elapsed
        // time applies.
        return startTimestamp;
    }

    /**
     * An int flag, so compare it with 1 rather than treating it as a boolean; subtitleUrl matters
     * only then.
     */
    public int getHasSubtitle() {
        return hasSubtitle;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    /**
     * The only setter in the class, and no getter reads the value back.
     */
    public void setAudienceNum(int audienceNum) {
        this.audienceNum = audienceNum;
    }

    public List<CommunicationUser> getCommunicationUsers() {
        return communicationUsers;
    }

    public GenreLabel getGenreLabel() {
        return genreLabel;
    }

    /**
     * A user already linked to the live (speaking with the coach).
     */
    public static class CommunicationUser {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The genre of the salon, shown with its logo in the room header.
     */
    public static class GenreLabel {
        private String name;
        private String logoUrl;

        public String getName() {
            return name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
