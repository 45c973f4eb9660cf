package so.cuo.platform.gdt;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension's initializer, which AIR loads: it makes the one GDTContext and disposes it.
 */
public class GDTExtension implements FREExtension {

	private GDTContext context;

	@Override
	public FREContext createContext(String contextType) {
		// Each call replaces the stored context, so dispose only reaches the latest one.
		context = new GDTContext();
		context.initialize();
		return context;
	}

	@Override
	public void initialize() {
	}

	@Override
	public void dispose() {
		if (context != null) {
			context.dispose();
			context = null;
		}
	}
}
