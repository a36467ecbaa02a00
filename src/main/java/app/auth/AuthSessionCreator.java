/*
 * Rebuilds a zzae from a SafeParcel-encoded Parcel. It reads field headers until the object's end
 * position and keeps fields 1 through 5 as a PhoneMultiFactorInfo list, a zzag, a string, a zze
 * and a zzx. It then passes all five to the zzae constructor in that order.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.internal.zzae;
import com.google.firebase.auth.internal.zzag;
import com.google.firebase.auth.internal.zzx;
import com.google.firebase.auth.zze;

import java.util.ArrayList;

public final class AuthSessionCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel in)
	{
		// validateObjectHeader returns the absolute end position of this object's payload, and
		// that position bounds the loop below.
		int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
		// Any field missing from the parcel stays null and reaches the constructor as null.
		ArrayList arrayList = null;
		zzag providerInfo = null;
		String str = null;
		zze credential = null;
		zzx user = null;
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
						if(fieldId != 4)
						{
							if(fieldId != 5)
							{
								// Skipping unknown ids lets parcels carrying extra fields still
								// decode.
								SafeParcelReader.skipUnknownField(in, readHeader);
							}
							else
							{
								user = SafeParcelReader.createParcelable(in, readHeader, zzx.CREATOR);
							}
						}
						else
						{
							credential = SafeParcelReader.createParcelable(in, readHeader, zze.CREATOR);
						}
					}
					else
					{
						str = SafeParcelReader.createString(in, readHeader);
					}
				}
				else
				{
					providerInfo = SafeParcelReader.createParcelable(in, readHeader, zzag.CREATOR);
				}
			}
			else
			{
				arrayList = SafeParcelReader.createTypedList(in, readHeader, PhoneMultiFactorInfo.CREATOR);
			}
		}
		// Throws if reading did not stop exactly at the end position, so a malformed parcel fails
		// here instead of yielding a partial object.
		SafeParcelReader.ensureAtEnd(in, validateObjectHeader);
		return new zzae(arrayList, providerInfo, str, credential, user);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new zzae[size];
	}
}
