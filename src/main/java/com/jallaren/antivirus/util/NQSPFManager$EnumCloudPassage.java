package com.jallaren.antivirus.util;

/**
 * Keys of the "CloudPassageLog" preferences file (cloud-scan timings and ids of the last upload).
 * A constant's name is the stored key, read through toString(). Code spells the type
 * NQSPFManager$EnumCloudPassage or NQSPFManager.EnumCloudPassage; the dotted form reads the
 * static field NQSPFManager.EnumCloudPassage, which has this type.
 */
public enum NQSPFManager$EnumCloudPassage {
    chain_establish_conn_usetime,
    cloud_cancel_tag,
    cloud_end_time,
    cloud_start_time,
    convey_post_usetime,
    local_scanning_usetime,
    scan_id,
    scan_type,
    wait_reply_usetime
}
