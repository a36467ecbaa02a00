/*
 * Builds a ForwardingSourceFunction3 from an event name, an encoding and a transformer.
 */
package analytics.event;

import gj.ForwardingSourceFunction3;

public interface EventFactory {
  ForwardingSourceFunction3 create(
      String eventName,
      Encoding encodingName,
      Transformer transformer);
}
