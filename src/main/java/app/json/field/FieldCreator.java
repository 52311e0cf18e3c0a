/*
 * Rebuilds a FastJsonResponse$Field from a Parcel in the safe-parcel layout. validateObjectHeader
 * gives the end position of the object. Each field's header int is then read, and its field id
 * picks which local to fill. Fields may arrive in any order, and unknown ids are skipped, so an
 * absent field keeps its default of 0, false or null. ensureAtEnd confirms the read finished at
 * the end before the constructor is called.
 */
package app.json.field;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;

import kotlin.reflect.AppHelpers;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppHelpers.validateObjectHeader(parcel);
        String outputFieldName = null;
        String concreteTypeName = null;
        zaa converter = null;
        int versionCode = 0;
        int typeIn = 0;
        boolean typeInArray = false;
        int typeOut = 0;
        boolean typeOutArray = false;
        int safeParcelFieldId = 0;
        // Reading stops at the end position from the header, not at the end of the whole parcel.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field id, so a header of 0x00040002
            // selects case 2 (typeIn); the full header still goes to the readers.
            switch ((char) header) {
                case 1:
                    versionCode = AppHelpers.readInt(header, parcel);
                    break;
                case 2:
                    typeIn = AppHelpers.readInt(header, parcel);
                    break;
                case 3:
                    typeInArray = AppHelpers.readBoolean(header, parcel);
                    break;
                case 4:
                    typeOut = AppHelpers.readInt(header, parcel);
                    break;
                case 5:
                    typeOutArray = AppHelpers.readBoolean(header, parcel);
                    break;
                case 6:
                    outputFieldName = AppHelpers.readString(header, parcel);
                    break;
                case 7:
                    safeParcelFieldId = AppHelpers.readInt(header, parcel);
                    break;
                // These char literals are ids 8 and 9.
                case '\b':
                    concreteTypeName = AppHelpers.readString(header, parcel);
                    break;
                case '\t':
                    // The converter is rebuilt through zaa's own CREATOR.
                    converter = (zaa) AppHelpers.readParcelable(parcel, header, zaa.CREATOR);
                    break;
                default:
                    // Skipping an unknown id moves past its data so later known fields can still
                    // be read.
                    AppHelpers.skipUnknownField(header, parcel);
                    break;
            }
        }
        AppHelpers.ensureAtEnd(end, parcel);
        // The constructor arguments follow field ids 1 through 9 in order.
        return new FastJsonResponse$Field<>(versionCode, typeIn, typeInArray, typeOut, typeOutArray, outputFieldName, safeParcelFieldId, concreteTypeName, converter);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FastJsonResponse$Field[size];
    }
}
