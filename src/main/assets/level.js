{
  "wealth": [{"level": 0, "value": 0}, {"level": 1, "value": 10}, {"level": 2, "value": 100}, {"level": 3, "value": 1000}],
  "charm": [{"level": 0, "value": 0}, {"level": 1, "value": 10}, {"level": 2, "value": 100}, {"level": 3, "value": 1000}],
  "devote": [{"level": 0, "value": 0}, {"level": 1, "value": 10}, {"level": 2, "value": 100}, {"level": 3, "value": 1000}]
}
