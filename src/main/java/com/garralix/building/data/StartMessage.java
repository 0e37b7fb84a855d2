/*
 * Holds five strings for a start message (a title, a message body, a button name and primary and
 * backup intent strings) in mutable fields with plain getters and setters. Nothing is validated or
 * copied, and every field stays null until its setter runs, so callers must set each value before
 * reading it.
 */
package com.garralix.building.data;

public final class StartMessage {
    private String backupIntentStr;
    private String buttonNameStr;
    private String messageStr;
    private String primaryIntentStr;
    private String titleStr;

    public final String getBackupIntentStr() {
        return this.backupIntentStr;
    }

    public final String getButtonNameStr() {
        return this.buttonNameStr;
    }

    public final String getMessageStr() {
        return this.messageStr;
    }

    public final String getPrimaryIntentStr() {
        return this.primaryIntentStr;
    }

    public final String getTitleStr() {
        return this.titleStr;
    }

    public final void setBackupIntentStr(String string) {
        this.backupIntentStr = string;
    }

    public final void setButtonNameStr(String string) {
        this.buttonNameStr = string;
    }

    public final void setMessageStr(String string) {
        this.messageStr = string;
    }

    public final void setPrimaryIntentStr(String string) {
        this.primaryIntentStr = string;
    }

    public final void setTitleStr(String string) {
        this.titleStr = string;
    }
}
