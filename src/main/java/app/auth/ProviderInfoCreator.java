/*
 * Decodes a zzag from a SafeParcel stream. Fields 1 and 2 are strings and field 3 is a typed list
 * of PhoneMultiFactorInfo; other ids are skipped. The three values go to the constructor in field
 * order.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.internal.zzag;

import java.util.ArrayList;

public final class ProviderInfoCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel in)
	{
		int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
		String str = null;
		String str2 = null;
		// A field that is not present in the parcel reaches the constructor as null.
		ArrayList arrayList = null;
		while(in.dataPosition() < validateObjectHeader)
		{
			int readHeader = SafeParcelReader.readHeader(in);
			int fieldId = SafeParcelReader.getFieldId(readHeader);
			if(fieldId != 1)
			{
				if(fieldId != 2)
				{
					if(fieldId != 3)
					{
						SafeParcelReader.skipUnknownField(in, readHeader);
					}
					else
					{
						arrayList = SafeParcelReader.createTypedList(in, readHeader, PhoneMultiFactorInfo.CREATOR);
					}
				}
				else
				{
					str2 = SafeParcelReader.createString(in, readHeader);
				}
			}
			else
			{
				str = SafeParcelReader.createString(in, readHeader);
			}
		}
		// Requires the read position to land exactly on the end position from
		// validateObjectHeader, and throws otherwise.
		SafeParcelReader.ensureAtEnd(in, validateObjectHeader);
		return new zzag(str, str2, arrayList);
	}

	@Override
	public final Object[] newArray(int size)
	{
		// Used by the Parcelable framework to size arrays, and every element starts as null.
		return new zzag[size];
	}
}
