package app.upload;

/**
 * Type of UploadFileManager.pendingEvent, an upload event of type T waiting to be delivered.
 * Nothing sets or reads that field yet, so this type has no members.
 */
public class PendingEvent<T> {
}
