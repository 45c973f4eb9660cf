package so.cuo.platform.gdt.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import so.cuo.platform.gdt.GDTContext;

/**
 * Base of every extension function: call hands the GDTContext to doCall, and the getters give 0 or
 * null for an argument that is missing or of another type.
 */
public class GDTFun implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// The cast holds only for contexts made by GDTExtension; any other FREContext throws
		// ClassCastException.
		return doCall((GDTContext) context, args);
	}

	protected FREObject doCall(GDTContext context, FREObject[] args) {
		// Every subclass calls this first, so anything added here runs for all functions.
		return null;
	}

	protected int getInt(FREObject[] args, int i) {
		try {
			return args[i].getAsInt();
		} catch (Exception e) {
			return 0;
		}
	}

	protected String getString(FREObject[] args, int i) {
		try {
			return args[i].getAsString();
		} catch (Exception e) {
			return null;
		}
	}
}
