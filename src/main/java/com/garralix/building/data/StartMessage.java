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

    public final void setBackupIntentStr(String backupIntentStr) {
        this.backupIntentStr = backupIntentStr;
    }

    public final void setButtonNameStr(String buttonNameStr) {
        this.buttonNameStr = buttonNameStr;
    }

    public final void setMessageStr(String messageStr) {
        this.messageStr = messageStr;
    }

    public final void setPrimaryIntentStr(String primaryIntentStr) {
        this.primaryIntentStr = primaryIntentStr;
    }

    public final void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }
}
