/*
 * Decodes a zzz from a SafeParcel stream: field ids 1 and 2 are read as longs in constructor
 * order, and any other id is skipped.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.internal.zzz;

public final class LongPairCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel in)
	{
		int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
		// Both values default to 0 when their field is absent from the parcel.
		long lng1 = 0L;
		long lng2 = 0L;
		while(in.dataPosition() < validateObjectHeader)
		{
			int readHeader = SafeParcelReader.readHeader(in);
			int fieldId = SafeParcelReader.getFieldId(readHeader);
			if(fieldId != 1)
			{
				if(fieldId != 2)
				{
					SafeParcelReader.skipUnknownField(in, readHeader);
				}
				else
				{
					lng2 = SafeParcelReader.readLong(in, readHeader);
				}
			}
			else
			{
				lng1 = SafeParcelReader.readLong(in, readHeader);
			}
		}
		// Throws unless the read position ends exactly at the object's end position.
		SafeParcelReader.ensureAtEnd(in, validateObjectHeader);
		return new zzz(lng1, lng2);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new zzz[size];
	}
}
