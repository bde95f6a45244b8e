// Stand-in for the Flutter embedding's DartExecutor: no Dart code runs; tests play the Dart side through MethodChannel.
package io.flutter.embedding.engine.dart;

public class DartExecutor {
}
