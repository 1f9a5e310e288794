package app.data.converter

/**
 * The `attachments` column: a List<Attachments> as Moshi JSON text. QueueDaoImpl holds one, but writes
 * and reads the column with its own Moshi adapter, so nothing here is called yet.
 */
class AttachmentsConverter
