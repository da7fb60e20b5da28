/*
 * Defines client and server plumbing for a single unary call, GetEventDetails, on the
 * clientintegration.EventService service. One lazily built MethodDescriptor carries the protobuf
 * marshallers for the request and response DTOs, and every other part reuses it: the three client
 * stubs open calls with it, and the server base class registers it in its ServerServiceDefinition.
 * On the server, incoming calls go through MethodHandlers, which uses a numeric method id to route
 * each call to the implementation's getEventDetails. Descriptor suppliers link the runtime
 * descriptors back to the file descriptor from ClientIntegrationServiceProtos, so the service and
 * method can be looked up by name.
 */
package com.dortavik.clientintegration.protos;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.Descriptors;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.ProtoFileDescriptorSupplier;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import io.grpc.protobuf.ProtoServiceDescriptorSupplier;
import io.grpc.protobuf.ProtoUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

@GrpcGenerated
public final class EventServiceGrpc {

  /**
   * The class holds only static factories, descriptors and nested types, so nothing ever creates
   * an instance of it.
   */
  private EventServiceGrpc() {}

  /**
   * Joined with '/' and the method name, this gives the path
   * clientintegration.EventService/GetEventDetails, used both in the annotation and in the built
   * descriptor.
   */
  public static final String SERVICE_NAME = "clientintegration.EventService";

  /**
   * The field is volatile so that a thread reading a non-null value outside the lock sees a fully
   * built descriptor.
   */
  private static volatile MethodDescriptor<EventDetailsRequestDto,
      EventDetailsResponseDto> getGetEventDetailsMethod;

  // Lazily built method descriptor that strictly reflects the proto.
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetEventDetails",
      requestType = EventDetailsRequestDto.class,
      responseType = EventDetailsResponseDto.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<EventDetailsRequestDto,
      EventDetailsResponseDto> getGetEventDetailsMethod() {
    // The local copy means the volatile field is read once on the fast path, and the value
    // returned is the same one that was checked.
    MethodDescriptor<EventDetailsRequestDto, EventDetailsResponseDto> getGetEventDetailsMethod;
    // This is double-checked locking. The first check skips the lock once the descriptor exists,
    // and the recheck inside the lock stops two racing threads from each building one.
    if ((getGetEventDetailsMethod = EventServiceGrpc.getGetEventDetailsMethod) == null) {
      synchronized (EventServiceGrpc.class) {
        if ((getGetEventDetailsMethod = EventServiceGrpc.getGetEventDetailsMethod) == null) {
          // The marshallers come from the DTO default instances, which supply each type's parser.
          // The schema supplier lets tools resolve this descriptor back to the proto method named
          // GetEventDetails.
          EventServiceGrpc.getGetEventDetailsMethod = getGetEventDetailsMethod =
              MethodDescriptor.<EventDetailsRequestDto, EventDetailsResponseDto>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  SERVICE_NAME, "GetEventDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoUtils.marshaller(
                  EventDetailsRequestDto.getDefaultInstance()))
              .setResponseMarshaller(ProtoUtils.marshaller(
                  EventDetailsResponseDto.getDefaultInstance()))
              .setSchemaDescriptor(new EventServiceMethodDescriptorSupplier("GetEventDetails"))
              .build();
        }
      }
    }
    return getGetEventDetailsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static EventServiceStub newStub(Channel channel) {
    // The factory hands construction to the library's AbstractStub.newStub, which creates the
    // first stub with default CallOptions.
    AbstractStub.StubFactory<EventServiceStub> factory =
        new AbstractStub.StubFactory<EventServiceStub>() {
          @java.lang.Override
          public EventServiceStub newStub(Channel channel, CallOptions callOptions) {
            return new EventServiceStub(channel, callOptions);
          }
        };
    return EventServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static EventServiceBlockingStub newBlockingStub(
      Channel channel) {
    // This is the same factory pattern, producing a stub whose call waits on the caller's thread.
    AbstractStub.StubFactory<EventServiceBlockingStub> factory =
        new AbstractStub.StubFactory<EventServiceBlockingStub>() {
          @java.lang.Override
          public EventServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
            return new EventServiceBlockingStub(channel, callOptions);
          }
        };
    return EventServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static EventServiceFutureStub newFutureStub(
      Channel channel) {
    // This is the same factory pattern again, producing a stub whose call returns a
    // ListenableFuture.
    AbstractStub.StubFactory<EventServiceFutureStub> factory =
        new AbstractStub.StubFactory<EventServiceFutureStub>() {
          @java.lang.Override
          public EventServiceFutureStub newStub(Channel channel, CallOptions callOptions) {
            return new EventServiceFutureStub(channel, callOptions);
          }
        };
    return EventServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Subclasses override getEventDetails. Because bindService is final, every subclass registers
   * the same descriptor and handler pairing.
   */
  public static abstract class EventServiceImplBase implements BindableService {

    public void getEventDetails(EventDetailsRequestDto request,
        StreamObserver<EventDetailsResponseDto> responseObserver) {
      // If a subclass does not override this method, the call fails through the observer with
      // UNIMPLEMENTED status.
      ServerCalls.asyncUnimplementedUnaryCall(getGetEventDetailsMethod(), responseObserver);
    }

    @java.lang.Override public final ServerServiceDefinition bindService() {
      // Building from the shared service and method descriptors keeps the server's definition in
      // line with what the stubs send. The handler carries METHODID_GET_EVENT_DETAILS so that
      // invoke knows which method to run.
      return ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetEventDetailsMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                EventDetailsRequestDto,
                EventDetailsResponseDto>(
                  this, METHODID_GET_EVENT_DETAILS)))
          .build();
    }
  }

  public static final class EventServiceStub extends AbstractAsyncStub<EventServiceStub> {
    private EventServiceStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected EventServiceStub build(Channel channel,
        CallOptions callOptions) {
      // The library calls build to make copies with changed CallOptions, such as a deadline, while
      // keeping the concrete stub type.
      return new EventServiceStub(channel, callOptions);
    }

    public void getEventDetails(EventDetailsRequestDto request,
        StreamObserver<EventDetailsResponseDto> responseObserver) {
      // This returns at once, and the response or error arrives later through responseObserver.
      // The call uses whatever CallOptions this particular stub copy carries.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetEventDetailsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class EventServiceBlockingStub extends AbstractBlockingStub<EventServiceBlockingStub> {
    private EventServiceBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected EventServiceBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new EventServiceBlockingStub(channel, callOptions);
    }

    public EventDetailsResponseDto getEventDetails(EventDetailsRequestDto request) {
      // The calling thread waits here until the single response arrives. A failed call surfaces as
      // a StatusRuntimeException thrown from this line.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetEventDetailsMethod(), getCallOptions(), request);
    }
  }

  public static final class EventServiceFutureStub extends AbstractFutureStub<EventServiceFutureStub> {
    private EventServiceFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected EventServiceFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new EventServiceFutureStub(channel, callOptions);
    }

    public ListenableFuture<EventDetailsResponseDto> getEventDetails(
        EventDetailsRequestDto request) {
      // The future completes with the response, or fails with the call's error status.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetEventDetailsMethod(), getCallOptions()), request);
    }
  }

  /**
   * This id has to match the case label in invoke. Any other value falls to the default branch and
   * throws AssertionError.
   */
  private static final int METHODID_GET_EVENT_DETAILS = 0;

  /**
   * One handler type implements all four call shapes, so ServerCalls accepts it for any kind of
   * method. Only the unary shape routes to a method here.
   */
  private static final class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final EventServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(EventServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // For id 0, the untyped request and observer are cast back to the DTO types. The casts hold
      // because bindService pairs this id with the GetEventDetails descriptor, whose marshaller
      // produces EventDetailsRequestDto.
      switch (methodId) {
        case METHODID_GET_EVENT_DETAILS:
          serviceImpl.getEventDetails((EventDetailsRequestDto) request,
              (StreamObserver<EventDetailsResponseDto>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // The service declares no streaming methods, so every id reaches the default branch and
      // throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Both suppliers find the service by the name EventService in the file descriptor, so that
   * string must match the service name declared in the proto file.
   */
  private static abstract class EventServiceBaseDescriptorSupplier
      implements ProtoFileDescriptorSupplier, ProtoServiceDescriptorSupplier {
    EventServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public Descriptors.FileDescriptor getFileDescriptor() {
      return ClientIntegrationServiceProtos.getDescriptor();
    }

    @java.lang.Override
    public Descriptors.ServiceDescriptor getServiceDescriptor() {
      // findServiceByName returns null when the file has no service with this name.
      return getFileDescriptor().findServiceByName("EventService");
    }
  }

  private static final class EventServiceFileDescriptorSupplier
      extends EventServiceBaseDescriptorSupplier {
    EventServiceFileDescriptorSupplier() {}
  }

  /**
   * This adds a method lookup on top of the service lookup. One instance per method name is
   * attached to that method's descriptor.
   */
  private static final class EventServiceMethodDescriptorSupplier
      extends EventServiceBaseDescriptorSupplier
      implements ProtoMethodDescriptorSupplier {
    private final String methodName;

    EventServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public Descriptors.MethodDescriptor getMethodDescriptor() {
      // findMethodByName returns null when the service has no method named methodName.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * The service descriptor is also built lazily, using the same volatile double-checked pattern as
   * the method descriptor.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // As in the method getter, the volatile field is read into a local once, and that local is
    // what gets checked and returned.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (EventServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // This line calls getGetEventDetailsMethod while holding the class lock. Both lazy
          // getters lock on EventServiceGrpc.class, and Java monitors are reentrant, so the nested
          // call cannot deadlock.
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new EventServiceFileDescriptorSupplier())
              .addMethod(getGetEventDetailsMethod())
              .build();
        }
      }
    }
    return result;
  }
}
