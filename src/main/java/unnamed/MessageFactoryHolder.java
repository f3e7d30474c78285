/*
 * Builds one composite message factory from two sources: the standard protobuf factory first, then
 * the descriptor-based factory looked up by reflection, or the shared fallback when that lookup
 * fails.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class MessageFactoryHolder {
   public static final FallbackMessageFactory defaultFactory = new FallbackMessageFactory();
   public final MessageFactory factory;

   public MessageFactoryHolder() 
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      MessageFactory[] factories = new MessageFactory[2];
      factories[0] = ProtoMessageFactories.standard;
      MessageFactory descriptorFactory;
      // Any exception from finding the class, its method or the call selects defaultFactory, not
      // only a missing class.
      try {
         descriptorFactory = (MessageFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
               .getDeclaredMethod("getInstance").invoke(null);
      } catch (Exception ex) {
         // Descriptor-based factory is not on the classpath
         descriptorFactory = defaultFactory;
      }
      factories[1] = descriptorFactory;
      CompositeMessageFactory composite = new CompositeMessageFactory(factories);
      Charset charset = StandardCharsets.UTF_8;
      this.factory = composite;
   }
}
